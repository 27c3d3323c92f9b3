/*
 * Chooses the start of the authentication flow from the launching intent's extras, then optionally
 * jumps straight to a target screen. The navigation controller comes from the NavHostFragment in
 * the binding; a "from" extra decides whether the auth graph is set again with the extras as start
 * arguments. A "type" extra then picks a direct jump: "0" opens article detail and "4" opens
 * password reset. Both branches assign navController before the "type" checks read it.
 */
package com.elverel.app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.clicks.AuthActivityBase
import com.elverel.app.R
import app.databinding.ActivityAuthBinding

class AuthActivity : AuthActivityBase<ActivityAuthBinding>(ActivityAuthBinding::inflate) {

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = supportFragmentManager
            .findFragmentById(binding.navHostFragment.id) as NavHostFragment


        // Only a present "from" extra makes the graph get inflated and set here; otherwise the
        // host's existing graph is used as it is.
        if(intent.extras?.getString("from")!=null) {

            val graph = host.navController.navInflater.inflate(R.navigation.auth_nav_graph)
            navController = host.navController
            // Passing intent.extras hands every launch extra to the start destination as its
            // arguments.
            navController.setGraph(graph, intent.extras)
        }
        else{
            navController = host.navController

        }



    // Any other "type" value, or a missing id or key, leaves the user on the start destination.
    if(intent.extras?.getString("type")!=null) {
        if (intent.extras?.getString("type") == "0") {
                val articleId = intent.extras?.getString("articleId")
                if (articleId != null){
                    val entityType = intent.extras?.getString("entity_type")
                    // For example, articleId "12" with entity_type "news" yields a bundle with
                    // both keys; with no entity_type extra, only the artcileId key is sent.
                    val args = if(entityType != null)
                        bundleOf(
                        "artcileId" to articleId,
                        "entity_type" to entityType
                    )
                else bundleOf(
                        "artcileId" to articleId
                    )

                    navController.navigate(
                        R.id.action_loginFragment_to_articleDetailFragment,
                        args,
                        null,
                        null
                    )
                }
        } else if (intent.extras?.getString("type") == "4") {
                // The reset key travels to the reset screen under the same name, "key".
                val key = intent?.extras?.getString("key")
                if (key != null){
                    navController.navigate(
                            R.id.action_global_resetPasswordFragment,
                            bundleOf(
                                    "key" to key
                            ),
                            null,
                            null)
                }
        }

    }



    }

}
