/*
 * A button that loads a ProximaNova font from the app's assets in each constructor and applies it.
 * Made in code from a context alone it uses the Light face; inflated from XML with attributes,
 * with or without a default style, it uses Regular. Each constructor reads the font file again, so
 * every instance makes its own Typeface.
 */
package Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class MyButton extends AppCompatButton {

    public MyButton(Context context) {
        super(context);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Light.ttf");
        this.setTypeface(font);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.ttf");
        this.setTypeface(font);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.ttf");
        this.setTypeface(font);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
