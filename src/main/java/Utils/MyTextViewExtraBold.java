/*
 * A text view that applies a ProximaNova font from the app's assets while it is built: Light when
 * created in code from a context alone, Regular when inflated from XML with attributes, with or
 * without a default style. Each instance reads its font file anew, and drawing is left to the
 * superclass.
 */
package Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyTextViewExtraBold extends AppCompatTextView {

	public MyTextViewExtraBold(Context context) {
		super(context);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Light.ttf");
		this.setTypeface(font);
	}

	public MyTextViewExtraBold(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.ttf");
		this.setTypeface(font);
	}

	public MyTextViewExtraBold(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.ttf");
		this.setTypeface(font);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
