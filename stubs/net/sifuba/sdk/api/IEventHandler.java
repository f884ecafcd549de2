// Stand-in for the sign-in and pay SDK's event callback.
package net.sifuba.sdk.api;

import android.os.Bundle;

public interface IEventHandler
{
	void handleEvent(int code, Bundle bundle);
}
