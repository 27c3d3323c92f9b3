package app.ui.adapters

import android.view.View

class ClickDispatcher(target: Any, argument: Any, kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
