// Stand-in for the sign-in and pay SDK's exit callback.
package net.sifuba.sdk.api;

public interface IExitGameListener
{
	void onExit(int state);
}
