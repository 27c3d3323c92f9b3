package com.elverel.app.ui

import android.view.View

// Shell until the real class enters the build: only the members the screens in the build use.
class ClickHandler(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
