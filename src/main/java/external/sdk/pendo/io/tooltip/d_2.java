package external.sdk.pendo.io.tooltip;

import android.view.View;

/**
 * A Runnable that runs one of three view actions of a {@link c_2},
 * selected by {@link #f}.
 */
public final class d_2 implements Runnable
{
	public final c_2 s;
	public final View A;
	public final int f;

	/**
	 * Perform the specified action on the view.
	 *
	 * @param controller
	 *            the c_2 whose action is run
	 * @param view
	 *            the View to act upon
	 * @param action
	 *            0 or 1 select the first two actions, any other value the third
	 */
	public d_2(c_2 controller,
			View view, int action)
	{
		this.f = action;
		this.s = controller;
		this.A = view;
	}

	@Override
	public final void run()
	{
		// Any action code other than 0 or 1 falls to the default branch, so an unexpected value
		// still runs h rather than doing nothing.
		switch (f)
		{
			case 0:
				c_2.e(s, A);
				break;
			case 1:
				c_2.g(s, A);
				break;
			default:
				c_2.h(s, A);
				break;
		}
	}

}
