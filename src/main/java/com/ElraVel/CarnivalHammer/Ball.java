/*
 * A custom View that draws a tower picture scaled to its measured size. It draws a dark post with
 * a black pad at its foot, a white rail, a red bar whose height follows y, and a yellow bell with
 * a black centre near the top. Every size is a fraction of a 10-by-14 grid.
 */
package com.ElraVel.CarnivalHammer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class Ball extends View {

	private final Paint wood = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pad = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint backrail = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bell = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bellcenter = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float x, y;
	private final int r;

	public Ball( Context context, float x,
			float y, int r ) {
		super(context);
		wood.setColor(0xE6800000);
		pad.setColor(Color.BLACK);
		backrail.setColor(Color.WHITE);
		bell.setColor(Color.YELLOW);
		bellcenter.setColor(Color.BLACK);
		indicator.setColor(Color.RED);
		this.x = x;
		this.y = y;
		this.r = r;
	}

	@Override
	protected void onDraw( Canvas canvas ) {
		// An r of 1 draws only transparency, which leaves the view blank.
		if ( r == 1 ) {
			canvas.drawColor(Color.TRANSPARENT);
		} else {
			super.onDraw(canvas);

			int mh = this.getMeasuredHeight();
			int mw = this.getMeasuredWidth();

			// One grid column is a tenth of the width and one row is a fourteenth of the height,
			// so the drawing stretches to fit any view size.
			float incw = mw/10f;
			float inch = mh/14f;

			/** Height should be 14 */
			/** Width should be 10 */


			canvas.drawRect(3 * incw, 3 * inch, 7 * incw, mh, wood);
			canvas.drawRect(4 * incw, 13 * inch, 6 * incw, mh, pad);
			
			
			canvas.drawRect((float)(4.75*incw), 4 * inch, (float)(5.25*incw), 13 * inch, backrail);
			// The red bar always ends at row 13 and rises with y. A y of 0 puts its top at row 12,
			// and a y of 1 puts it at row 4, the bell's centre.
			canvas.drawRect((float)(4.75*incw), 12 * inch - y*8*inch, (float)(5.25*incw), 13 * inch, indicator);
			canvas.drawCircle(mw/2, 4 * inch, 1 * inch, bell);
			canvas.drawCircle(mw/2, 4 * inch, (float)(.2 * inch), bellcenter);
			
			
		}
	}

}
