package com.elverel.app.ui.auth.forgot;

public class ForgotPasswordVerificationFragment extends androidx.fragment.app.Fragment {
    public app.data.dao.UserDao userDao;
}
