package com.example.main;

import java.security.Permission;

/** Keeps System.exit from ending the test JVM: the status is kept and the exit throws instead. */
public class ExitTrap extends SecurityManager {

	public Integer status;

	public static ExitTrap install() {
		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		return trap;
	}

	@Override
	public void checkPermission(Permission perm) {
	}

	@Override
	public void checkExit(int status) {
		this.status = status;
		throw new SecurityException("exit " + status);
	}
}
