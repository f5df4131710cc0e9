/*
 * A button that loads the ProximaNova Bold font from the app's assets and applies it in each of
 * its three constructors, so buttons made in code and inflated from XML get the same face. The
 * font file is read again each time, so every instance holds its own Typeface, and onDraw adds
 * nothing to the superclass drawing.
 */
package Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class MyButtonBold extends AppCompatButton {

    public MyButtonBold(Context context) {
        super(context);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Bold.ttf");
        this.setTypeface(font);
    }

    public MyButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Bold.ttf");
        this.setTypeface(font);
    }

    public MyButtonBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Bold.ttf");
        this.setTypeface(font);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
