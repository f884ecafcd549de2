// Stand-in for the sign-in and pay SDK's settings.
package net.sifuba.sdk.api;

public class SDKConfig
{
	private long appId;
	private String appKey;
	private int orientation;

	public void setAppId(long appId)
	{
		this.appId = appId;
	}

	public void setAppKey(String appKey)
	{
		this.appKey = appKey;
	}

	public void setOrientation(int orientation)
	{
		this.orientation = orientation;
	}
}
