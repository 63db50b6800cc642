// Stand-in for android-viewpager-transformers' AccordionTransformer
// (com.eftimoff.viewpagertransformers), whose published jar implements the old android.support
// ViewPager.PageTransformer and so cannot be given to androidx's ViewPager. Pages fold in and out
// like an accordion: each page shrinks horizontally toward its outer edge as it leaves.
package com.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class AccordionTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(1f);
            return;
        }
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
