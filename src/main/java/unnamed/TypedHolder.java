/*
 * Multipurpose holder whose constructor decides what the shared value and size fields mean. The
 * roles are a Bitmap compressor (format and quality), a growable long set (array and count), and a
 * heap of HeapNode stored from slot 1 (array and last slot). The other roles are an alert dialog
 * builder (params and theme) and tagged string or Holder pairs. Each method casts value to the
 * type its role needs, so callers must only call methods that match how the instance was built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class TypedHolder implements NodeValidator {
  /**
   * Read only in the constructors and toString; the other methods ignore it.
   */
  public final int kind;
  public Object value;
  public int size;

  /**
   * Kind 2 starts as a one-element list holding null with size 1; every other kind becomes a JPEG
   * compressor at quality 100.
   */
  public TypedHolder(int i) {
    kind = i;
    switch (kind) {
      case 2:
        size = 1;
        value = Collections.singletonList(null);
        break;
      default:
        value = Bitmap.CompressFormat.JPEG;
        size = 100;
        break;
    }
  }

  /**
   * Sets only kind, leaving value null and size 0 for the caller to fill before any role method is
   * used.
   */
  public TypedHolder(int i, boolean z) {
    kind = i;
  }

  /**
   * Resolves a dialog theme from resource 0, resolves again from that result for the wrapper
   * context, and keeps the first result in size for createDialog.
   */
  public TypedHolder(Context context) {
    kind = 0;
    final int res = AlertDialog.resolveDialogTheme(context, 0);
    value = new AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, res)));
    size = res;
  }

  /**
   * Appends j only when containsValue does not find it among the live elements, so duplicates are
   * skipped at linear cost per call.
   */
  public void addIfAbsent(final long j) {
    if (!containsValue(j)) {
      // A full array grows to the larger of size + 1 and twice its length. Example: length 4 grows
      // to 8, and length 0 grows to 1.
      if (size >= ((long[]) value).length) {
        value = Arrays.copyOf((long[]) value, java.lang.Math.max(
                size + 1, ((long[]) value).length * 2));
      }
      ((long[]) value)[size] = j;
      if (size >= size) {
        size++;
      }
    }
  }

  /**
   * Scans only the first size slots; stale values at or past size are ignored.
   */
  public boolean containsValue(final long j) {
    for (int i = 0; i < size; i++) {
      if (((long[]) value)[i] == j) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds an AlertDialog from the wrapped context and stored theme, copying each non-null
   * AlertParams field onto its controller. A custom title view takes the place of both title and
   * icon. Otherwise each of those is stored and mirrored into its view if that view already
   * exists.
   */
  public AlertDialog createDialog() {
    final AlertParams alertParams = (AlertParams) value;
    final AlertDialog alertController = new AlertDialog(
        (ContextThemeWrapper) alertParams.context, size);
    final View view = (View) alertParams.customTitleView;
    final AlertController alertController2 = alertController.controller;
    if (view != null) {
      alertController2.customTitleView = view;
    } else {
      CharSequence charSequence = (CharSequence) alertParams.title;
      if (charSequence != null) {
        alertController2.title = charSequence;
        TextView textView = alertController2.titleView;
        if (textView != null) {
          textView.setText(charSequence);
        }
      }
      Drawable drawable = (Drawable) alertParams.icon;
      if (drawable != null) {
        alertController2.icon = drawable;
        ImageView imageView = alertController2.iconView;
        if (imageView != null) {
          imageView.setVisibility(View.VISIBLE);
          alertController2.iconView.setImageDrawable(drawable);
        }
      }
    }
    String str = (String) alertParams.message;
    if (str != null) {
      alertController2.message = str;
      TextView textView2 = alertController2.messageView;
      if (textView2 != null) {
        textView2.setText(str);
      }
    }
    String str2 = (String) alertParams.positiveButtonText;
    if (str2 != null) {
      Message2 message2 = (Message2) alertParams.positiveButtonListener;
      // A positive-button listener is wrapped in a handler message whose what is -1; the button
      // text is stored either way.
      Message obtainMessage = message2 != null
          ? alertController2.handler.obtainMessage(-1, message2) : null;
      alertController2.positiveButtonText = str2;
      alertController2.positiveButtonMessage = obtainMessage;
    }
    // A list is built only when an adapter is supplied. It is inflated from the controller's list
    // layout and gets single-choice mode when isSingleChoice is set.
    if ((ListAdapter) alertParams.adapter != null) {
      final AlertController$RecycleListView recycleListView = (AlertController$RecycleListView)
          ((LayoutInflater) alertParams.inflater).inflate(alertController2.listLayout, null);
      int itemLayout = alertParams.isSingleChoice
          ? alertController2.singleChoiceItemLayout : alertController2.listItemLayout;
      final ListAdapter adapter = (ListAdapter) alertParams.adapter;
      if (adapter != null) {
        alertController2.adapter = adapter;
      } else {
        alertController2.adapter = new ChoiceItemAdapter(
            (ContextThemeWrapper) alertParams.context, itemLayout, android.R.id.text1, null);
      }
      alertController2.checkedItem = alertParams.checkedItem;
      if ((DialogInterface.OnClickListener) alertParams.onClickListener != null) {
        recycleListView.setOnItemClickListener(new ItemClickListener(alertParams, alertController2));
      }
      if (alertParams.isSingleChoice) {
        recycleListView.setChoiceMode(1);
      }
      alertController2.listView = recycleListView;
    }
    // Cancelable dialogs also cancel on an outside touch. The cancel and dismiss listeners are
    // always set to null, and a key listener is set only when one exists.
    alertController.setCancelable(alertParams.cancelable);
    if (alertParams.cancelable) {
      alertController.setCanceledOnTouchOutside(true);
    }
    alertController.setOnCancelListener(null);
    alertController.setOnDismissListener(null);
    final DialogKeyListener keyListener = (DialogKeyListener) alertParams.onKeyListener;
    if (keyListener != null) {
      alertController.setOnKeyListener(keyListener);
    }
    return alertController;
  }

  /**
   * Moves heapNode up from slot i, where slot k's parent is k >> 1. Each parent for which
   * Numbers.compare(0L, heapNode.time - parent.time) is positive shifts down into the hole and
   * takes that slot's index. The loop stops at the first parent that fails the test, or at the
   * root. Example: starting at slot 5, it checks slots 2 and then 1.
   */
  public void siftUp(int i, HeapNode heapNode) {
    for (int k = i >> 1; k != 0; i = k, k = k >> 1) {
      final HeapNode heapNode2 = ((HeapNode[]) value)[k];
      if (Numbers.compare(0L, heapNode.time - heapNode2.time) > 0) {
        heapNode2.index = i;
        ((HeapNode[]) value)[i] = heapNode2;
      } else {
        ((HeapNode[]) value)[i] = heapNode;
        heapNode.index = i;
        return;
      }
    }
    ((HeapNode[]) value)[i] = heapNode;
    heapNode.index = i;
  }

  /**
   * Removes the first occurrence of j by shifting the later live elements one slot left, keeping
   * their order. The old last slot keeps a stale copy past the new size, and an absent j changes
   * nothing.
   */
  public void removeValue(final long j) {
    for (int i = 0; i < size; i++) {
      if (j == ((long[]) value)[i]) {
        for (int k = size - 1, l = i; l < k; l++) {
          long[] nums = (long[]) value;
          nums[l] = nums[l + 1];
        }
        size--;
        return;
      }
    }
  }

  /**
   * Finds heapNode by its stored index; index -1 means the node is not in the heap and goes to
   * ErrorLog.fail. The node in slot size is detached and size drops by one. Unless that node is
   * the one removed, it fills the hole and then sifts down or up depending on how its time
   * compares with the removed node's.
   */
  public void removeNode(HeapNode heapNode) {
    final int i = heapNode.index;
    if (i != -1) {
      // Example: with size 5, removing the node in slot 2 moves slot 5's node into slot 2 and
      // leaves size 4.
      final int i2 = size;
      final HeapNode heapNode2 = ((HeapNode[]) value)[i2];
      heapNode.index = -1;
      ((HeapNode[]) value)[i2] = null;
      size = i2 - 1;
      if (heapNode == heapNode2) {
        return;
      }
      int signum2 = Numbers.compare(0L, heapNode2.time - heapNode.time);
      // Equal times keep the heap order, so the moved node is placed straight into the hole.
      if (signum2 == 0) {
        ((HeapNode[]) value)[i] = heapNode2;
        heapNode2.index = i;
        return;
      }
      int k = i;
      if (signum2 < 0) {
        // Sift the moved last node down towards the leaves
        while (true) {
          // Slot k's children are 2k and 2k + 1. When both exist, the one favored by
          // Numbers.compare is chosen; when neither exists, the sift ends.
          int l = k << 1;
          HeapNode heapNode3;
          final int i3 = l + 1;
          final int i4 = size;
          if (i3 <= i4) {
            heapNode3 = ((HeapNode[]) value)[l];
            final HeapNode heapNode4 = ((HeapNode[]) value)[i3];
            if (Numbers.compare(0L, heapNode4.time - heapNode3.time) >= 0) {
              heapNode3 = heapNode4;
            }
          } else if (l > i4) {
            break;
          } else {
            heapNode3 = ((HeapNode[]) value)[l];
          }
          // Stops once the chosen child does not beat the moving node. Otherwise the child rises
          // into slot k and the sift continues from the child's old slot.
          if (Numbers.compare(0L, heapNode3.time - heapNode2.time) <= 0) {
            break;
          }
          int k2 = heapNode3.index;
          heapNode3.index = k;
          ((HeapNode[]) value)[k] = heapNode3;
          k = k2;
        }
        ((HeapNode[]) value)[k] = heapNode2;
        heapNode2.index = k;
        return;
      }
      // Otherwise the moved node may belong above the hole, so it is sifted up from there.
      siftUp(k, heapNode2);
      return;
    }
    ErrorLog.fail("Failed requirement.");
  }

  /**
   * Compresses the bitmap into memory using the stored format and quality, recycles the input
   * resource, and wraps the bytes in a new ByteArrayResource. The input must not be used
   * afterward.
   */
  @Override
  public Resource transform(final Resource resource, final Options options) {
    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) value, size, byteArrayOutputStream);
    resource.recycle();
    return new ByteArrayResource(byteArrayOutputStream.toByteArray());
  }

  @Override
  public String toString() {
    // Kind 3 prints its string followed by the uid; every other kind falls back to
    // Object.toString.
    switch (kind) {
      case 3:
        return (String) value + ", uid: " + size;
      default:
        return super.toString();
    }
  }

  /**
   * Kind 3 pairs a required non-null string with a uid, which toString prints.
   */
  public TypedHolder(String str, int i) {
    kind = 3;
    Objects.requireNonNull(str);
    value = str;
    size = i;
  }

  /**
   * Kind 9 pairs a Holder with an int.
   */
  public TypedHolder(Holder holder, int i) {
    kind = 9;
    value = holder;
    size = i;
  }

  /**
   * Kind 8 leaves size untouched; other kinds also set size to 0, which a new object already
   * holds.
   */
  public TypedHolder(int i, ArrayList arrayList) {
    kind = i;
    switch (kind) {
      case 8:
        value = arrayList;
        break;
      default:
        size = 0;
        value = arrayList;
        break;
    }
  }
}
