// Plain stand-in for the host platform's project view pane base: holds the project and the pane's tree and reads its selection.
package com.intellij.ide.projectView.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.pom.Navigatable;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the project and the pane's Swing tree and reads the tree's selection:
 * getSelectedUserObjects unwraps each selected DefaultMutableTreeNode to its user object, and
 * getSelectedNodes keeps the ones of the wanted class. With no tree or no selection, both give
 * empty results, and dispose drops the tree.
 */
public abstract class AbstractProjectViewPane implements Disposable {
  protected static final Logger LOG = Logger.getInstance(AbstractProjectViewPane.class);

  protected final Project myProject;
  protected JTree myTree;

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public abstract String getId();

  public abstract int getWeight();

  public abstract String getTitle();

  public abstract Icon getIcon();

  public abstract boolean supportsManualOrder();

  public abstract boolean supportsAbbreviatePackageNames();

  public abstract boolean supportsCompactDirectories();

  public abstract boolean supportsFlattenModules();

  public abstract boolean supportsHideEmptyMiddlePackages();

  public abstract boolean supportsShowExcludedFiles();

  public abstract boolean supportsShowLibraryContents();

  public abstract boolean supportsShowModules();

  public abstract boolean supportsFoldersAlwaysOnTop();

  public abstract boolean supportsSortByType();

  public abstract boolean supportsSortByTime();

  public abstract JComponent createComponent();

  public abstract SelectInTarget createSelectInTarget();

  public abstract ActionCallback updateFromRoot(boolean restoreExpandedPaths);

  public abstract void select(Object element, VirtualFile file, boolean requestFocus);

  public abstract Navigatable[] getCachedNavigatablesFromSelectedPaths(TreePath[] paths);

  // The base pane hands out no data of its own.
  public void uiDataSnapshot(DataSink sink) {
  }

  @Override
  public void dispose() {
    myTree = null;
  }

  public JTree getTree() {
    return myTree;
  }

  public TreePath[] getSelectionPaths() {
    return myTree == null ? null : myTree.getSelectionPaths();
  }

  public Object[] getSelectedUserObjects() {
    TreePath[] paths = getSelectionPaths();
    if (paths == null) return new Object[0];
    Object[] result = new Object[paths.length];
    for (int i = 0; i < paths.length; i++) {
      Object node = paths[i].getLastPathComponent();
      result[i] = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)node).getUserObject() : node;
    }
    return result;
  }

  public <T> List<T> getSelectedNodes(Class<T> nodeClass) {
    List<T> result = new ArrayList<>();
    for (Object object : getSelectedUserObjects()) {
      if (nodeClass.isInstance(object)) result.add(nodeClass.cast(object));
    }
    return result;
  }

  public interface ProjectViewPaneWithAsyncSelect {
    ActionCallback selectCB(Object element, VirtualFile file, boolean requestFocus);
  }
}
