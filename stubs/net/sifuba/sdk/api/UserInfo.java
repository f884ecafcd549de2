// Stand-in for the sign-in and pay SDK's signed-in user.
package net.sifuba.sdk.api;

import java.io.Serializable;

public class UserInfo implements Serializable
{
	private final String userId;
	private final String token;

	UserInfo(String userId, String token)
	{
		this.userId = userId;
		this.token = token;
	}

	public String getUserId()
	{
		return userId;
	}

	public String getToken()
	{
		return token;
	}
}
