package app.ui.click

import android.view.View

class ViewClickListener(target: Any?, extra: Any?, kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
