package app.ui.company3

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

class CompanySelectListener(adapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
    }
}
