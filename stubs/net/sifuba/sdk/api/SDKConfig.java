// Stand-in for the sign-in and pay SDK's settings: the stand-in SDK needs none of them.
package net.sifuba.sdk.api;

public class SDKConfig
{
	public void setAppId(long appId)
	{
	}

	public void setAppKey(String appKey)
	{
	}

	public void setOrientation(int orientation)
	{
	}
}
