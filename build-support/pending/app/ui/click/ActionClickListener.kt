package app.ui.click

import android.view.View

class ActionClickListener(any1: Any?, any2: Any?, action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
