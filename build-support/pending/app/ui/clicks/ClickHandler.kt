package app.ui.clicks

import android.view.View

class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
