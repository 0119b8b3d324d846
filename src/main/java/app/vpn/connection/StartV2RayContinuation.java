package app.vpn.connection;

import continuations.Continuation;
import coroutines.CoroutineScope;

public final class StartV2RayContinuation extends CoroutineScope {
  public VpnConnectionManager stateOwner;

  public int flags;

  public Object result;

  public final VpnConnectionManager owner;

  public StartV2RayContinuation(
      final VpnConnectionManager state, final Continuation completion) {
    super(completion);
    this.owner = state;
  }

  @Override
  public final Object resume(Object data) {
    this.result = data;
    // Sets the top bit of flags to mark a resumption; startV2Ray is re-entered with null arguments
    // and this object.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.startV2Ray(null, null,
        this);
  }
}
