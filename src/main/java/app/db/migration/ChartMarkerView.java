/*
 * Chart marker that, each time a point is highlighted, shows that point's date and value in the
 * two text views of the inflated layout. refreshContent fills both views, then lets the base class
 * lay out the marker, and getOffset places it centered above the point. The calendar and number
 * format are created once and reused on every refresh.
 */
package app.db.migration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.elverel.app.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public final class ChartMarkerView extends com.github.mikephil.charting.components.MarkerView {
   public final TextView dateView;
   public final TextView valueView;
   public final Calendar calendar;
   public final DecimalFormat format;

   /**
    * layoutResource must contain TextViews with ids textView_date and textView_value; otherwise
    * the fields are null and refreshContent fails.
    */
   public ChartMarkerView(Context context, int layoutResource) {
      super(context, layoutResource);
      View dateTextView = this.findViewById(R.id.textView_date);
      this.dateView = (TextView)dateTextView;
      View valueTextView = this.findViewById(R.id.textView_value);
      this.valueView = (TextView)valueTextView;
      this.calendar = Calendar.getInstance(Locale.US);
      // Groups thousands and always shows two decimals, so 1234.5 prints as 1,234.50 and 0.5 as
      // 0.50.
      this.format = new DecimalFormat("###,###,##0.00");
   }

   /**
    * x is truncated to whole seconds before scaling to milliseconds; hh is a 12-hour clock.
    */
   @Override
   public void refreshContent(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
      // the entry's x value holds a time in seconds
      this.calendar.setTimeInMillis((long)entry.getX() * 1000);
      this.dateView.setText(DateFormat.format("EEEE, MMM dd, hh:mm", this.calendar).toString());
      TextView valueView = this.valueView;
      String text = String.format("Share Price: $%s", Arrays.copyOf(new Object[]{this.format.format(Float.valueOf(entry.getY()))}, 1));
      valueView.setText(text);
      // Runs after the text is set so the base class measures the marker with its new content.
      super.refreshContent(entry, highlight);
   }

   public final DecimalFormat getMFormat() {
      return this.format;
   }

   @Override
   public com.github.mikephil.charting.utils.MPPointF getOffset() {
      // Negative half width and full height center the marker on the point horizontally and put
      // its bottom edge at it.
      return new com.github.mikephil.charting.utils.MPPointF(-(this.getWidth() / 2), -this.getHeight());
   }
}
