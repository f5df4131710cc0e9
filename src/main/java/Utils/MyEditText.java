/*
 * An edit text that sets a ProximaNova font from the app's assets as it is built: Light when made
 * in code from a context alone, Regular when inflated from XML with attributes, with or without a
 * default style. The font file is read in each constructor, giving every field its own Typeface.
 */
package Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class MyEditText extends AppCompatEditText {

	public MyEditText(Context context) {
		super(context);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Light.ttf");
		this.setTypeface(font);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.ttf");
		this.setTypeface(font);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.ttf");
		this.setTypeface(font);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
