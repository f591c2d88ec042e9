/*
 * Assigns TestWebSocketActivity's tvContent from the view with id tv_content and clears it again
 * on unbind; a second unbind throws.
 */
package com.quavifen.gshangtong.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class TestWebSocketActivity_ViewBinding implements Unbinder {
  private TestWebSocketActivity target;

  public TestWebSocketActivity_ViewBinding(TestWebSocketActivity target) {
    // Searches the whole window decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestWebSocketActivity_ViewBinding(TestWebSocketActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TestWebSocketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tvContent = null;
  }
}
