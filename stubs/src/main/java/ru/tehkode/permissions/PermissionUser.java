// Stand-in for PermissionsEx's PermissionUser.
package ru.tehkode.permissions;

import java.util.HashSet;
import java.util.Set;

public class PermissionUser {
	private final Set<String> groups = new HashSet<>();

	public void addGroup(String group) { groups.add(group); }
	/**
	 * Ignores group inheritance, unlike PermissionsEx.
	 */
	public boolean inGroup(String group) { return groups.contains(group); }
}
