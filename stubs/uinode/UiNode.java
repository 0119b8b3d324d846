package uinode;

import androidx.compose.ui.node.ComposeUiNode;

/** Stand-in: Compose's ComposeUiNode; companion is its companion. */
public final class UiNode {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private UiNode() {
    }
}
