/*
 * A radio button that applies a ProximaNova font from the app's assets as it is built. The face
 * depends on the constructor: Light from code with a context alone, Bold when inflated from XML
 * with attributes, and Light again when a default style is also given. Each instance reads the
 * font file anew into its own Typeface.
 */
package Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class MyRadioButton extends AppCompatRadioButton{

    public MyRadioButton(Context context) {
        super(context);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Light.ttf");
        this.setTypeface(font);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Bold.ttf");
        this.setTypeface(font);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Light.ttf");
        this.setTypeface(font);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
