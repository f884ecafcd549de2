// Stand-in for the sign-in and pay SDK's pay request.
package net.sifuba.sdk.api;

public class PayParams
{
	int price;
	String orderId;
	String roleName;
	String serverId;
	String ext1;
	String ext2;

	public void setPrice(int price)
	{
		this.price = price;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}

	public void setServerId(String serverId)
	{
		this.serverId = serverId;
	}

	public void setExt1(String ext1)
	{
		this.ext1 = ext1;
	}

	public void setExt2(String ext2)
	{
		this.ext2 = ext2;
	}
}
