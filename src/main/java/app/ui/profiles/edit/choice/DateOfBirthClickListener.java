/*
 * Dialog button callback that opens a date picker for the date of birth on the details fragment.
 * The picker is seeded from the field's text, or from the latest allowed date when the field is
 * empty. The picked date is written back as month/day/year, and the picker cannot go past eighteen
 * years and one day before today.
 */
package app.ui.profiles.edit.choice;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;

import java.util.Calendar;

public class DateOfBirthClickListener implements MaterialDialog.SingleButtonCallback{

    public final DetailsFragment fragment;

    public DateOfBirthClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        String originalDate = fragment.mDateOfBirthEditText.getText().toString();
        // The field must be empty or hold month/day/year; empty text splits to zero parts.
        String[] splitDates = TextUtils.split(originalDate, "/");
        Calendar maxBirthDate = Calendar.getInstance();
        maxBirthDate.add(Calendar.YEAR, -18);
        maxBirthDate.add(Calendar.DATE, -1);

        // For "3/14/1990" the parts give day 14, month index 2 and year 1990.
        int date = splitDates.length == 0 ? maxBirthDate.get(Calendar.DAY_OF_MONTH) : new Integer(splitDates[1]);
        int month = splitDates.length == 0 ? maxBirthDate.get(Calendar.MONTH) : (new Integer(splitDates[0]) - 1); // 0-index months
        int year = splitDates.length == 0 ? maxBirthDate.get(Calendar.YEAR) : new Integer(splitDates[2]);

        fragment.dateDialog = new DatePickerDialog(fragment.getActivity(),
                AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based, so one is added to match the format parsed
                // above.
                fragment.mDateOfBirthEditText.setText((month + 1) + "/" + day + "/" + year);
            }
        }, year, month, date);
        fragment.dateDialog.getDatePicker().setMaxDate(maxBirthDate.getTimeInMillis());
        fragment.dateDialog.show();
    }
}
