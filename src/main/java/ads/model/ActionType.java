/*
 * Kinds of action an ActionItem can carry in its type field.
 */
package ads.model;

public enum ActionType
{
    REDIRECT, 
    COPY_TO_CLIPBOARD
}
