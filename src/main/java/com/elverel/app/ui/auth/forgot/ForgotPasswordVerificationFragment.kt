/*
 * Shows the confirmation screen for the forgot-password flow, or the "password updated" screen
 * after a reset. On view creation it reads the "from" argument; "reset_password" changes the texts
 * and sets isPasswordReset, which handleClick reads later. In that case the button looks up stored
 * users on a background coroutine and opens MainActivity or the login screen. Otherwise, and from
 * both footer links, it navigates to login.
 */
package com.elverel.app.ui.auth.forgot

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elverel.app.R
import app.databinding.FragmentForgotPasswordVerficationBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.util.Coroutines
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.UserDao
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordVerificationFragment :
    Hilt_ForgotPasswordVerificationFragment<FragmentForgotPasswordVerficationBinding>(
        FragmentForgotPasswordVerficationBinding::inflate
    ) {

    private val viewModel: ForgotPasswordViewModel by viewModels()

    @Inject
    lateinit var userDao: UserDao
    /**
     * Set only when the "from" argument is "reset_password"; a missing bundle or any other value
     * leaves it false.
     */
    private var isPasswordReset: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)

        // One move transition serves both directions, so the shared element animates on entry and
        // on return.
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
        arguments?.let { bundle ->
            when (bundle.getString("from")) {
                "reset_password" -> {
                    isPasswordReset = true
                    with(binding) {
                        loginHeading.text = "Password Updated!"
                        forgotText.text = arguments?.getString("message").toString()
                        resetPassword.text = "Go to my account"
                    }
                }
            }
        }

        // The listener is set after the argument check, so handleClick always sees the final
        // isPasswordReset value.
        binding.resetPassword.setOnClickListener(this::handleClick)

        binding.textViewPrivacy.setOnClickListener {
            findNavController().navigate(R.id.action_forgotPasswordVerificationFragment_to_loginFragment)
        }

        binding.textViewTerms.setOnClickListener {
            findNavController().navigate(R.id.action_forgotPasswordVerificationFragment_to_loginFragment)
        }
    }

    fun handleClick(view: View) {
        if (isPasswordReset) {
            // A stored user goes straight into the app, otherwise back to login
            Coroutines.launchIo {
                // This query runs inside launchIo, so the activity start and navigation below are
                // posted back through launchMain; a null list and an empty list both mean no
                // stored user.
                val user = userDao.getUsers()
                if (!user.isNullOrEmpty()) {
                    Coroutines.launchMain {
                        startActivity(Intent(requireActivity(), MainActivity::class.java))
                        // Finishing the host activity keeps Back from returning to this auth
                        // screen.
                        activity?.finish()
                    }
                } else {
                    Coroutines.launchMain {
                        findNavController().navigate(R.id.action_forgotPasswordVerificationFragment_to_loginFragment)
                    }
                }
            }
        } else {
            findNavController().navigate(R.id.action_forgotPasswordVerificationFragment_to_loginFragment)
        }
    }

}
