/*
 * Wraps a UserProfileViewModel in a no-argument action that calls indexSceneModel,
 * applyUserProfile or onProfileSelected in IndexSceneKt, chosen by kind. Any kind other than 0 or
 * 1 reaches onProfileSelected.
 */
package io.nekohasekai.sfa.compose.screen.index;

public final class ViewModelActionLambda implements wd.a_2 {
   public final int kind;
   public final UserProfileViewModel viewModel;

   public ViewModelActionLambda(UserProfileViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return IndexSceneKt.indexSceneModel(this.viewModel);
      case 1:
         return IndexSceneKt.applyUserProfile(this.viewModel);
      default:
         return IndexSceneKt.onProfileSelected(this.viewModel);
      }
   }
}
