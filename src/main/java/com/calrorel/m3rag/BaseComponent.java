/*
 * Empty abstract base class that declares no members.
 */
package com.calrorel.m3rag;

public abstract class BaseComponent {
}
