// Stand-in for discrete-scrollview's DiscreteScrollItemTransformer
// (com.yarolegovich.discretescrollview).
package com.yarolegovich.discretescrollview;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 for the centred item, -1 / 1 one item to the left / right, clamped to [-1, 1]. */
    void transformItem(View item, float position);
}
