package app.splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import app.remote.PackService;
import app.remote.RemoteTask;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Both branches send the same four bundle keys. Only the service method and the RemoteCallback
 * code differ: 2 for the transfer notice, 1 for the descriptor request.
 */
public final class ChunkTransferTask extends RemoteTask {

   // 0 notifies that a chunk was transferred; any other value requests the chunk's file descriptor
   public final int mode;
   public final int sessionId;
   public final String moduleName;
   public final String sliceId;
   public final int chunkNumber;
   public final TaskCompletionSource taskSource;
   public final PackServiceClient manager;

   @Override
   public final void execute() {
      int currentMode = this.mode;
      PackServiceClient client = this.manager;
      int session = this.sessionId;
      String module = this.moduleName;
      String slice = this.sliceId;
      int chunk = this.chunkNumber;
      TaskCompletionSource source = this.taskSource;
      switch(currentMode) {
         case 0:
            try {
               PackService service = (PackService)client.connection.service;
               String packageName = client.packageName;
               Bundle bundle = new Bundle();
               // These keys must stay identical to the ones in the descriptor branch below.
               bundle.putInt("session_id", session);
               bundle.putString("module_name", module);
               bundle.putString("slice_id", slice);
               bundle.putInt("chunk_number", chunk);
               service.notifyChunkTransferred(packageName, bundle, PackServiceClient.defaultBundle(), new RemoteCallback(client, source, 2));
            } catch (RemoteException e) {
               // On this branch a RemoteException is only logged and source is not completed,
               // unlike the descriptor branch.
               PackServiceClient.logger.logException(e, "notifyChunkTransferred");
            }

            return;
         default:
            try {
               PackService service = (PackService)client.connection.service;
               String packageName = client.packageName;
               Bundle bundle = new Bundle();
               bundle.putInt("session_id", session);
               bundle.putString("module_name", module);
               bundle.putString("slice_id", slice);
               bundle.putInt("chunk_number", chunk);
               service.getChunkFileDescriptor(packageName, bundle, PackServiceClient.defaultBundle(), new RemoteCallback(client, source, 1));
            } catch (RemoteException e) {
               // The log line records the request fields but not the exception. Callers get the
               // exception through source.
               PackServiceClient.logger.logFormatted("getChunkFileDescriptor(%s, %s, %d, session=%d)", module, slice, chunk, session);
               source.trySetException(new RuntimeException(e));
            }
      }
   }

   public ChunkTransferTask(PackServiceClient manager, TaskCompletionSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource taskSource, int mode) {
      super(source);
      this.mode = mode;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.sliceId = sliceId;
      this.chunkNumber = chunkNumber;
      this.taskSource = taskSource;
      this.manager = manager;
   }

}
