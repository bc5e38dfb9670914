/*
 * Handles the confirming click of a delete dialog: it turns the selected FileModel entries into
 * content uris, deletes them in the way the running Android version allows, and then drops them
 * from the list the content fragment shows. On Android 11 and later, and on Android 10 when the
 * resolver demands consent, deletion goes through a system IntentSender started from the owner's
 * activity. The shown list is filtered right after, without waiting for that screen's result, and
 * the owner's selection is cleared last.
 */
package app.filebrowser;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import result.Result;


import model.FileModel;

import fileList.FileFetchFragment;
import fileList.FileFetchViewModel;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * Fragment that opened the dialog; it supplies the activity, the content fragment and the
     * selection to reset.
     */
    public final OutputFragment owner;
    /**
     * Entries chosen for deletion; only their uri strings are read.
     */
    public final List selectedFiles;

    @Override
    public final void onClick(DialogInterface it, int which)
    {
        final FragmentActivity activity = this.owner.getActivity();
        // Without an attached activity nothing is deleted, but the list update and selection reset
        // below still run.
        if (activity != null)
        {
                        List files = this.selectedFiles;
            Intrinsics.checkNotNullParameter(files, "selectedFiles");
            // The initial capacity is the list's size, or 10 if it were not a Collection.
            ArrayList uriList = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
            Iterator iterator = files.iterator();

            while (iterator.hasNext())
            {
                Object element = iterator.next();
                FileModel file = (FileModel)element;
                Uri uri = Uri.parse(file.uri);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                uriList.add(uri);
            }

            final List uris = CollectionsKt.toList(uriList);
            ContentResolver resolver = activity.getContentResolver();
            IntentSender intentSender = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                // Android 11+ lets the system ask the user to confirm the deletion.
                ArrayList requestList = new ArrayList();
                requestList.addAll(uris);
                // One request covers every uri; no file is removed here, only once the user
                // approves the system screen.
                PendingIntent request = MediaStore.createDeleteRequest(resolver, requestList);
                Intrinsics.checkNotNullExpressionValue(request, "MediaStore.createDeleteRequest(resolver, list)");
                intentSender = request.getIntentSender();
            }
            else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
            {
                // Deletes in order; the first uri that raises RecoverableSecurityException stops
                // the loop, so earlier uris stay deleted and later ones are not tried.
                try
                {
                    Iterator uriIterator = uris.iterator();

                    while (uriIterator.hasNext())
                    {
                        Uri uri = (Uri)uriIterator.next();
                        Intrinsics.checkNotNull(uri);
                        resolver.delete(uri, null, null);
                    }
                }
                catch (RecoverableSecurityException ex)
                {
                    // Android 10 needs the user's consent to delete files owned by other apps.
                    RemoteAction userAction = ex.getUserAction();
                    Intrinsics.checkNotNullExpressionValue(userAction, "ex.userAction");
                    PendingIntent actionIntent = userAction.getActionIntent();
                    Intrinsics.checkNotNullExpressionValue(actionIntent, "ex.userAction\n                    .actionIntent");
                    IntentSender sender = actionIntent.getIntentSender();
                    Intrinsics.checkNotNullExpressionValue(sender, "ex.userAction\n          \u2026            .intentSender");
                    intentSender = sender;
                }
            }
            else
            {
                // Below Android 10 the resolver deletes directly, with no selection arguments.
                Iterator uriIterator = uris.iterator();

                while (uriIterator.hasNext())
                {
                    Uri uri = (Uri) uriIterator.next();
                    Intrinsics.checkNotNull(uri);
                    resolver.delete(uri, null, null);
                }
            }

            // Stays null when every delete went straight through, so no screen is launched.
            if (intentSender != null)
            {
                try
                {
                    // The result comes back to the activity under request code 120; no fill-in
                    // intent or flags are passed.
                    activity.startIntentSenderForResult(intentSender, 120, null, 0, 0, 0, null);
                }
                catch (IntentSender.SendIntentException e)
                {
                    // The checked exception is rethrown unchecked, so a failed launch ends the
                    // click before the list update and selection reset.
                    throw new RuntimeException(e);
                }
            }
        }

        FileFetchFragment contentFragment = this.owner.getContentFragment();
        if (contentFragment != null)
        {
            List files = this.selectedFiles;
            Intrinsics.checkNotNullParameter(files, "selectedFiles");
            FileFetchViewModel vm = contentFragment.getViewModel();
            Objects.requireNonNull(vm);
            // Only a Success value is filtered; null or any other Result leaves the list as it is.
            Result result = (Result) vm.getItems().getValue();
            if (result instanceof Result.Success)
            {
                // Keep only the files whose uri is not among the deleted ones.
                Iterable current = (Iterable) ((Result.Success)result).data;
                ArrayList remaining = new ArrayList();
                Iterator iterator = current.iterator();

                while (iterator.hasNext())
                {
                    Object element = iterator.next();
                    FileModel file = (FileModel)element;
                    Object match = null;
                    Iterator selectedIterator = files.iterator();

                    // Looks for the first selected file with an equal uri and keeps the current
                    // file only if none matches. Example: current [a, b, c] with selected [b]
                    // gives [a, c].
                    while (true)
                    {
                        if (selectedIterator.hasNext())
                        {
                            Object candidate = selectedIterator.next();
                            if (!Intrinsics.areEqual(((FileModel)candidate).uri, file.uri))
                                continue;

                            match = candidate;
                        }

                        if (match == null)
                            remaining.add(element);

                        break;
                    }
                }

                // postValue hands the new Success list to observers on the main thread later, not
                // during this call.
                vm.items.postValue(new Result.Success(remaining));
            }
        }

        this.owner.selectedFiles.clear();
        this.owner.setSelectionMode(false);
    }

    public DeleteConfirmListener(OutputFragment owner, List selectedFiles)
    {
        this.owner = owner;
        this.selectedFiles = selectedFiles;
    }
}
