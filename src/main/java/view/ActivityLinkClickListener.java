/*
 * Handles taps on a notice's activity label by constructing a CardGridPanel from the host view's
 * context with byte 0.
 */
package view;

import android.view.View;

final class ActivityLinkClickListener
  implements View.OnClickListener
{
  private NoticeListView host;

  ActivityLinkClickListener(NoticeListView paramNoticeListView)
  {
    this.host = paramNoticeListView;
  }

  @Override
  public final void onClick(View paramView)
  {
    new CardGridPanel(this.host.getContext(), (byte)0);
  }
}
