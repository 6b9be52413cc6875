/*
 * getValue returns one fixed string constant, while toString returns a different constant, so
 * printing the object doesn't show that value.
 */
package unnamed;

final class FirstStringSource implements StringSource 
{
    @Override
    public final String getValue()
    {
        return "QShCGqaK4THkPKgS1B7AafyHYGMxBHy6CyG3lL/mJ4Sr3/OisAfYjbU0CWWqU9Nz";
    }

    @Override
    public final String toString()
    {
        return "GMxBHy6CyG3lL/mJ4Sr3/OisAfYjbU0CWWqU9NzQShCGqaK4THkPKgS1B7AafyHY";
    }
}
