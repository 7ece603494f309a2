/*
 * Lets a test run code that calls System.exit: once the trap is installed, every exit attempt
 * records its status and throws a SecurityException, and close removes the manager again.
 */
package com.app.locator_official.ui;

import java.security.Permission;

/**
 * Test fixture: while installed, System.exit throws a SecurityException instead of ending the test
 * JVM, and the status asked for is kept, so a path of the app that ends in System.exit can be run.
 */
public final class ExitTrap extends SecurityManager implements AutoCloseable {

    public volatile Integer status;

    private ExitTrap() {
    }

    public static ExitTrap install() {
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        return trap;
    }

    /**
     * Every other permission check is left empty, so installing this manager blocks nothing else,
     * including its own removal in close.
     */
    @Override
    public void checkPermission(Permission permission) {
    }

    @Override
    public void checkPermission(Permission permission, Object context) {
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        throw new SecurityException("System.exit(" + status + ")");
    }

    @Override
    public void close() {
        System.setSecurityManager(null);
    }
}
