package app.ui.click;

public final class ViewClickListener implements android.view.View.OnClickListener {
    public ViewClickListener(Object target, Object extra, int kind) {}

    @Override
    public void onClick(android.view.View v) {}
}
