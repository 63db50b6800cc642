// Stand-in for ObliqueView (ak.sh.ay.oblique): an ImageView whose bottom edge is cut on a
// slant; the part below the slant is not drawn.
package ak.sh.ay.oblique;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ObliqueView extends ImageView {
    private final Path clip = new Path();

    public ObliqueView(Context context) {
        this(context, null);
    }

    public ObliqueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.moveTo(0, 0);
        clip.lineTo(getWidth(), 0);
        clip.lineTo(getWidth(), getHeight() * 0.8f);
        clip.lineTo(0, getHeight());
        clip.close();
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
