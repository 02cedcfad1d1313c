package app.splitinstall;

import android.os.RemoteException;

import app.remote.PackService;
import app.remote.RemoteTask;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the pack service for the state of the named packs. The result or failure goes to
 * taskSource; the constructor's first source goes only to RemoteTask.
 */
public final class GetPackStatesTask extends RemoteTask {

   public final List packNames;
   public final Map packExtras;

   public final TaskCompletionSource taskSource;

   public final PackStateHandler callback;

   public final PackServiceClient manager;

   public GetPackStatesTask(PackServiceClient manager, TaskCompletionSource source, List packNames, HashMap packExtras, TaskCompletionSource taskSource, DefaultPackStateHandler callback) {
      super(source);
      this.packNames = packNames;
      this.packExtras = packExtras;
      this.taskSource = taskSource;
      this.callback = callback;
      this.manager = manager;
   }

   @Override
   public final void execute() {
      PackServiceClient client = this.manager;
      List names = this.packNames;
      // The service receives the list returned by copyToArrayList, while the log message below
      // uses the caller's original list.
      ArrayList namesCopy = PackServiceClient.copyToArrayList(names);

      try {
         ((PackService) client.connection.service).getPackStates(client.packageName, namesCopy, PackServiceClient.toBundle(this.packExtras), new PackStatesCallback(client, this.taskSource, client.listener, client.stateUpdater, this.callback));
      } catch (RemoteException e) {
         // A RemoteException fails taskSource with the exception wrapped in a RuntimeException, so
         // anyone waiting on that task gets an outcome.
         PackServiceClient.logger.logException(e, "getPackStates(%s)", names);
         RuntimeException wrapped = new RuntimeException(e);
         this.taskSource.trySetException(wrapped);
      }
   }
}
