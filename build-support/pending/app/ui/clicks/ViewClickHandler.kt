package app.ui.clicks

import android.view.View

class ViewClickHandler(val owner: Any, val branch: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
