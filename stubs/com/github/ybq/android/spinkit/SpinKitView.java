// Stand-in for SpinKit (com.github.ybq.android.spinkit.SpinKitView).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

/** An indeterminate ProgressBar whose loading indicator is a spinning Sprite. */
public class SpinKitView extends ProgressBar {
    private final Sprite mSprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub ignores the style and colour attributes in attrs and always uses one white
        // arc, whereas the library reads them from XML, with white as the default colour.
        mSprite = new Sprite(Color.WHITE);
        setIndeterminate(true);
        setIndeterminateDrawable(mSprite);
    }

    @Override
    public Sprite getIndeterminateDrawable() {
        return mSprite;
    }
}
