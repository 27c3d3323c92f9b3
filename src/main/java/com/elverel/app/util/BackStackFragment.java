/*
 * Empty abstract Fragment base type; subclasses inherit only Fragment's own behavior.
 */
package com.elverel.app.util;

import androidx.fragment.app.Fragment;

public abstract class BackStackFragment extends Fragment {

}
