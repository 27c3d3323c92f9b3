/*
 * Turns chart entries into a line data set for an MPAndroidChart LineChart and sets it as the
 * chart's data, with the area under the line filled by the given drawable.
 */
package app.db.migration

import android.content.Context
import android.graphics.drawable.Drawable
import com.elverel.app.data.model.ChartEntry
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** Puts a share-price series on a line chart, filled below with the given drawable. */
object LineChartHelper {
    fun setupChart(
        context: Context, entries: ArrayList<ChartEntry>, lineChart: LineChart, markerLayout: Int,
        enableHighlighting: Boolean, drawingDrawable: Drawable, dateFormat: String
    ) {
        // Entries missing x or y are dropped rather than plotted: entries (1,5), (2,null), (3,7)
        // plot the two points (1,5) and (3,7).
        val points = entries.filter { it.x != null && it.y != null }.map { Entry(it.x!!.toFloat(), it.y!!.toFloat()) }
        val dataSet = LineDataSet(points, "")
        dataSet.setDrawFilled(true)
        dataSet.fillDrawable = drawingDrawable
        lineChart.data = LineData(dataSet)
    }
}
