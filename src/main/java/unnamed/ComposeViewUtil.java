/*
 * Puts a Compose content lambda on an activity. If the first child of the window's content frame
 * is already a ComposeView, only its content is replaced. Otherwise a new ComposeView gets the
 * content, the activity is tagged on the decor view as lifecycle, view-model-store and saved-state
 * owner, and the view becomes the content view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ComposeViewUtil {
    /**
     * Width and height of -2 are WRAP_CONTENT; only a newly created ComposeView uses them.
     */
    public static final ViewGroup.LayoutParams wrapLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, ContentLambda content) {
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        } else {
            composeView = null;
        }

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView newView = new ComposeView(componentActivity);
            newView.setParentCompositionContext(null);
            newView.setContent(content);
            View decorView = componentActivity.getWindow().getDecorView();
            // Each owner tag is written only when the lookup finds none, so owners already present
            // on the decor view are kept; all three are set before setContentView adds the new
            // view.
            if (LifecycleViews.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, componentActivity);
            }

            if (ViewTagReaderB.findViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, componentActivity);
            }

            if (Numbers.findSavedStateOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, componentActivity);
            }

            componentActivity.setContentView(newView, wrapLayoutParams);
        }

    }
}
