/*
 * Abstract ConstraintLayout base implementing q_2. Its constructor passes null for both the
 * context and the attribute set.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import m0.q_2;

public abstract class ConstraintLayoutBase extends ConstraintLayout implements q_2 {
	public static final int DEFAULT_FLAGS = 0;

	protected ConstraintLayoutBase() {
		super(null, null);
	}
}
