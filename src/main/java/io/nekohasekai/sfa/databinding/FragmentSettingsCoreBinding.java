/*
 * Wraps the root ConstraintLayout of the fragment_settings_core layout: inflate builds the view
 * tree, optionally attaches it to a parent, then passes it to bind, which stores it for getRoot.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.nekohasekai.sfa.R;

public final class FragmentSettingsCoreBinding {
   @NonNull
   private final ConstraintLayout rootView;

   private FragmentSettingsCoreBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static FragmentSettingsCoreBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // Throws ClassCastException if the given root is not a ConstraintLayout.
         return new FragmentSettingsCoreBinding((ConstraintLayout)rootView);
      }
   }

   @NonNull
   public static FragmentSettingsCoreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentSettingsCoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_settings_core, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
