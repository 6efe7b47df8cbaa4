/*
 * Handles taps on a notice's shop label by constructing an ItemListView2 from the host view's
 * context with byte 0.
 */
package view;

import android.view.View;

final class ShopLinkClickListener
  implements View.OnClickListener
{
  private NoticeListView host;

  ShopLinkClickListener(NoticeListView paramNoticeListView)
  {
    this.host = paramNoticeListView;
  }

  @Override
  public final void onClick(View paramView)
  {
    new ItemListView2(this.host.getContext(), (byte)0);
  }
}
