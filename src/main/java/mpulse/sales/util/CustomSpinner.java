/*
 * A Spinner that also notifies its OnItemSelectedListener when setSelection is called with the
 * position already selected, a case the framework Spinner skips. Both setSelection overloads
 * follow the same pattern.
 */
package mpulse.sales.util;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class CustomSpinner  extends AppCompatSpinner {


    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int mode) {
        super(context, attrs, mode);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // The check must run before super.setSelection, which changes the current position. For
        // example, with position 2 selected, setSelection(2) sets sameSelected to true and fires
        // the listener once by hand. A different position is left to the framework, so the
        // listener is not called twice.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
