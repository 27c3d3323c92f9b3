package app.listeners

import android.view.View

class ClickDispatcher(target: Any, extra: Any, clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
