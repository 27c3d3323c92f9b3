package app.data.preferences;

import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.method.RemoveMethod;

/**
 * The app's stored settings, implemented by the StoreBox proxy that AppComponent builds. A getter
 * and a setter sharing a key read and write the same value.
 */
public interface Preferences {
    @KeyByString("key_email")
    String getEmail();

    @KeyByString("key_email")
    void setEmail(String email);

    @KeyByString("key_password")
    void setPassword(String password);

    @KeyByString("key_remember_me")
    boolean isRememberMe();

    @KeyByString("key_remember_me")
    void setRememberMe(boolean rememberMe);

    @KeyByString("key_profile_pic")
    String getImageUrl();

    @KeyByString("key_profile_pic")
    void setProfilePic(String profilePic);

    @KeyByString("key_full_name")
    String getName();

    @KeyByString("key_full_name")
    void setFullName(String fullName);

    @KeyByString("key_username")
    String getUsername();

    @KeyByString("key_username")
    void setUsername(String username);

    @RemoveMethod
    void remove(String key);
}
